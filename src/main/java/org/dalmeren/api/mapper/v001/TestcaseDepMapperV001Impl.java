package org.dalmeren.api.mapper.v001;

import org.dalmeren.api.dto.v001.TestcaseDepDTOV001;
import org.dalmeren.crud.entity.TestCaseDep;
import org.springframework.stereotype.Component;

/**
 * Spring implementation of TestcaseDepMapperV001.
 */
@Component
public class TestcaseDepMapperV001Impl implements TestcaseDepMapperV001 {

  /**
   * A null dependency gives a null DTO. Both the test case and the one it depends on are named by
   * their testFolderId and testcaseId.
   */
  @Override
  public TestcaseDepDTOV001 toDTO(TestCaseDep testCaseDep) {
    if (testCaseDep == null) {
      return null;
    }

    TestcaseDepDTOV001.TestcaseDepDTOV001Builder testcaseDepDTOV001 = TestcaseDepDTOV001.builder();

    testcaseDepDTOV001.testFolderId(testCaseDep.getTest());
    testcaseDepDTOV001.testcaseId(testCaseDep.getTestcase());
    testcaseDepDTOV001.dependencyTestFolderId(testCaseDep.getDependencyTest());
    testcaseDepDTOV001.dependencyTestcaseId(testCaseDep.getDependencyTestcase());

    return testcaseDepDTOV001.build();
  }

  /**
   * A null DTO gives null. Every DTO field is copied back through setters.
   */
  @Override
  public TestCaseDep toEntity(TestcaseDepDTOV001 testCaseDepDTOV001) {
    if (testCaseDepDTOV001 == null) {
      return null;
    }

    TestCaseDep testCaseDep = new TestCaseDep();

    testCaseDep.setTest(testCaseDepDTOV001.getTestFolderId());
    testCaseDep.setTestcase(testCaseDepDTOV001.getTestcaseId());
    testCaseDep.setDependencyTest(testCaseDepDTOV001.getDependencyTestFolderId());
    testCaseDep.setDependencyTestcase(testCaseDepDTOV001.getDependencyTestcaseId());

    return testCaseDep;
  }
}
