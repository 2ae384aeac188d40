package org.dalmeren.api.mapper.v001;

import org.dalmeren.api.dto.v001.TestcaseStepDTOV001;
import org.dalmeren.crud.entity.TestCaseStep;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

/**
 * Spring-injected mapper between TestCaseStep and its v001 API form.
 */
@Mapper(componentModel = "spring")
public interface TestcaseStepMapperV001 {

  // The entity's test and testcase become testFolderId and testcaseId in the API.
  @Mappings({
          @Mapping(target = "testFolderId",source = "test"),
          @Mapping(target = "testcaseId",source = "testcase")
  })
  TestcaseStepDTOV001 toDTO(TestCaseStep testCaseStep);

  @Mappings({
          @Mapping(source = "testFolderId",target = "test"),
          @Mapping(source = "testcaseId",target = "testcase")
  })
  TestCaseStep toEntity(TestcaseStepDTOV001 testCaseStepDTOV001);
}
