package org.dalmeren.api.mapper.v001;

import org.dalmeren.api.dto.v001.TestcaseCountryPropertiesDTOV001;
import org.dalmeren.crud.entity.TestCaseCountryProperties;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

/**
 * Spring-injected mapper between TestCaseCountryProperties and its v001 API form.
 */
@Mapper(componentModel = "spring")
public interface TestcaseCountryPropertiesMapperV001 {

  // The entity's test and testcase become testFolderId and testcaseId in the API.
  @Mappings({
          @Mapping(target = "testFolderId",source = "test"),
          @Mapping(target = "testcaseId",source = "testcase")
  })
  TestcaseCountryPropertiesDTOV001 toDTO(TestCaseCountryProperties testCaseCountryProperties);

  @Mappings({
          @Mapping(source = "testFolderId",target = "test"),
          @Mapping(source = "testcaseId",target = "testcase")
  })
  TestCaseCountryProperties toEntity(TestcaseCountryPropertiesDTOV001 testCaseCountryPropertiesDTOV001);
}
