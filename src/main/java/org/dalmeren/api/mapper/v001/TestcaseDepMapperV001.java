package org.dalmeren.api.mapper.v001;

import org.dalmeren.api.dto.v001.TestcaseDepDTOV001;
import org.dalmeren.crud.entity.TestCaseDep;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

/**
 * Spring-injected mapper between TestCaseDep and its v001 API form.
 */
@Mapper(componentModel = "spring")
public interface TestcaseDepMapperV001 {

  // The entity's test and testcase, and those of the test case depended on, take the API's
  // testFolderId and testcaseId names.
  @Mappings({
          @Mapping(target = "testFolderId",source = "test"),
          @Mapping(target = "testcaseId",source = "testcase"),
          @Mapping(target = "dependencyTestFolderId",source = "dependencyTest"),
          @Mapping(target = "dependencyTestcaseId",source = "dependencyTestcase")
  })
  TestcaseDepDTOV001 toDTO(TestCaseDep testCaseDep);

  @Mappings({
          @Mapping(source = "testFolderId",target = "test"),
          @Mapping(source = "testcaseId",target = "testcase"),
          @Mapping(source = "dependencyTestFolderId",target = "dependencyTest"),
          @Mapping(source = "dependencyTestcaseId",target = "dependencyTestcase")
  })
  TestCaseDep toEntity(TestcaseDepDTOV001 testCaseDepDTOV001);
}
