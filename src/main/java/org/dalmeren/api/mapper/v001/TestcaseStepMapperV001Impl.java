package org.dalmeren.api.mapper.v001;

import org.dalmeren.api.dto.v001.TestcaseStepDTOV001;
import org.dalmeren.crud.entity.TestCaseStep;
import org.springframework.stereotype.Component;

/**
 * Spring implementation of TestcaseStepMapperV001.
 */
@Component
public class TestcaseStepMapperV001Impl implements TestcaseStepMapperV001 {

  /**
   * A null step gives a null DTO. The step keeps its stepId, and test and testcase become
   * testFolderId and testcaseId.
   */
  @Override
  public TestcaseStepDTOV001 toDTO(TestCaseStep testCaseStep) {
    if (testCaseStep == null) {
      return null;
    }

    TestcaseStepDTOV001.TestcaseStepDTOV001Builder testcaseStepDTOV001 = TestcaseStepDTOV001.builder();

    testcaseStepDTOV001.testFolderId(testCaseStep.getTest());
    testcaseStepDTOV001.testcaseId(testCaseStep.getTestcase());
    testcaseStepDTOV001.stepId(testCaseStep.getStepId());
    testcaseStepDTOV001.sort(testCaseStep.getSort());
    testcaseStepDTOV001.description(testCaseStep.getDescription());

    return testcaseStepDTOV001.build();
  }

  /**
   * A null DTO gives null. Every DTO field is copied back through setters.
   */
  @Override
  public TestCaseStep toEntity(TestcaseStepDTOV001 testCaseStepDTOV001) {
    if (testCaseStepDTOV001 == null) {
      return null;
    }

    TestCaseStep testCaseStep = new TestCaseStep();

    testCaseStep.setTest(testCaseStepDTOV001.getTestFolderId());
    testCaseStep.setTestcase(testCaseStepDTOV001.getTestcaseId());
    testCaseStep.setStepId(testCaseStepDTOV001.getStepId());
    testCaseStep.setSort(testCaseStepDTOV001.getSort());
    testCaseStep.setDescription(testCaseStepDTOV001.getDescription());

    return testCaseStep;
  }
}
