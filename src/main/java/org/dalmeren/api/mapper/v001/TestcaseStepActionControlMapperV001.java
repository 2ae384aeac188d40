/*
 * Declares the mapping between step action control entities and their API DTOs, with JSON and
 * timestamp conversions done by the listed helper mappers.
 */
package org.dalmeren.api.mapper.v001;

import org.dalmeren.api.dto.v001.TestcaseStepActionControlDTOV001;
import org.dalmeren.api.mapper.JSONArrayMapper;
import org.dalmeren.api.mapper.TimestampMapper;
import org.dalmeren.crud.entity.TestCaseStepActionControl;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

@Mapper(
    componentModel = "spring",
    uses = {JSONArrayMapper.class, TimestampMapper.class}
)
public interface TestcaseStepActionControlMapperV001 {

  // Renames test, testcase and fatal on the way out; other fields map by matching name.
  @Mappings({
          @Mapping(target = "testFolderId",source = "test"),
          @Mapping(target = "testcaseId",source = "testcase"),
          @Mapping(target = "isFatal",source = "fatal")
  })
  TestcaseStepActionControlDTOV001 toDTO(TestCaseStepActionControl testCaseStepActionControl);

  // Only test and testcase are renamed back; other properties match by name.
  @Mappings({
          @Mapping(source = "testFolderId",target = "test"),
          @Mapping(source = "testcaseId",target = "testcase")
  })
  TestCaseStepActionControl toEntity(TestcaseStepActionControlDTOV001 testCaseStepActionControlDTOV001);
}
