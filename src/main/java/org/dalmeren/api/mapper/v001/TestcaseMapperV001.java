/*
 * Declares the two-way mapping between TestCase and TestcaseDTOV001, which MapStruct implements as
 * a Spring bean. Fields with equal names copy directly, and the @Mappings pairs rename the rest.
 * Steps, properties and dependencies go element by element through their own mappers.
 * JSONArrayMapper and TimestampMapper convert the JSON and date fields. The two annotation sets
 * mirror each other, so a rename added on one side needs its twin on the other, or that field
 * comes back null after a round trip.
 */
package org.dalmeren.api.mapper.v001;

import org.dalmeren.api.dto.v001.TestcaseDTOV001;
import org.dalmeren.api.mapper.JSONArrayMapper;
import org.dalmeren.api.mapper.TimestampMapper;
import org.dalmeren.crud.entity.TestCase;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

/**
 * Spring-injected mapper. Steps, properties and dependencies go through their own mappers; JSON
 * fields and dates are handed to JSONArrayMapper and TimestampMapper.
 */
@Mapper(
    componentModel = "spring",
    uses = {TestcaseStepMapperV001.class, TestcaseCountryPropertiesMapperV001.class, TestcaseDepMapperV001.class,
        JSONArrayMapper.class, TimestampMapper.class}
)
public interface TestcaseMapperV001 {

  // The entity's names that the API exposes under others.
  @Mappings({
          @Mapping(target = "testFolderId",source = "test"),
          @Mapping(target = "testcaseId",source = "testcase"),
          @Mapping(target = "externalProvider",source = "origine"),
          @Mapping(target = "externalReference",source = "refOrigine"),
          @Mapping(target = "countries",source = "invariantCountries"),
          @Mapping(target = "properties",source = "testCaseCountryProperties"),
          @Mapping(target = "inheritedProperties",source = "testCaseInheritedProperties")
  })
  TestcaseDTOV001 toDTO(TestCase testcase);

  // A bad date anywhere in the DTO, even in a single label, aborts the whole call with a
  // RuntimeException, as the tests show.
  @Mappings({
          @Mapping(source = "testFolderId",target = "test"),
          @Mapping(source = "testcaseId",target = "testcase"),
          @Mapping(source = "externalProvider",target = "origine"),
          @Mapping(source = "externalReference",target = "refOrigine"),
          @Mapping(source = "countries",target = "invariantCountries"),
          @Mapping(source = "properties",target = "testCaseCountryProperties"),
          @Mapping(source = "inheritedProperties",target = "testCaseInheritedProperties")
  })
  TestCase toEntity(TestcaseDTOV001 testcaseDTO);
}
