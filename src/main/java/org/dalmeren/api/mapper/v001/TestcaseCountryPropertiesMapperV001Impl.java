/*
 * Copies a TestCaseCountryProperties to its v001 DTO field by field and back, through the DTO's
 * builder one way and the entity's setters the other. Only test and testcase change name. Country,
 * property, type, value1 and value2 keep theirs. TestcaseMapperV001 names the interface in its
 * uses, and this component is the bean Spring provides for it, so both property lists of a test
 * case pass through here.
 */
package org.dalmeren.api.mapper.v001;

import org.dalmeren.api.dto.v001.TestcaseCountryPropertiesDTOV001;
import org.dalmeren.crud.entity.TestCaseCountryProperties;
import org.springframework.stereotype.Component;

/**
 * Spring implementation of TestcaseCountryPropertiesMapperV001.
 */
@Component
public class TestcaseCountryPropertiesMapperV001Impl implements TestcaseCountryPropertiesMapperV001 {

  /**
   * A null property gives a null DTO. Test and testcase become testFolderId and testcaseId; the
   * country, name, type and values are copied unchanged.
   */
  @Override
  public TestcaseCountryPropertiesDTOV001 toDTO(TestCaseCountryProperties testCaseCountryProperties) {
    // Returning early keeps the getters below from throwing a NullPointerException on a null
    // input.
    if (testCaseCountryProperties == null) {
      return null;
    }

    // The builder collects each value before build creates the DTO; a field never set would stay
    // null.
    TestcaseCountryPropertiesDTOV001.TestcaseCountryPropertiesDTOV001Builder testcaseCountryPropertiesDTOV001 = TestcaseCountryPropertiesDTOV001.builder();

    testcaseCountryPropertiesDTOV001.testFolderId(testCaseCountryProperties.getTest());
    testcaseCountryPropertiesDTOV001.testcaseId(testCaseCountryProperties.getTestcase());
    testcaseCountryPropertiesDTOV001.country(testCaseCountryProperties.getCountry());
    testcaseCountryPropertiesDTOV001.property(testCaseCountryProperties.getProperty());
    testcaseCountryPropertiesDTOV001.type(testCaseCountryProperties.getType());
    testcaseCountryPropertiesDTOV001.value1(testCaseCountryProperties.getValue1());
    testcaseCountryPropertiesDTOV001.value2(testCaseCountryProperties.getValue2());

    return testcaseCountryPropertiesDTOV001.build();
  }

  /**
   * A null DTO gives null. Every DTO field is copied back through setters.
   */
  @Override
  public TestCaseCountryProperties toEntity(TestcaseCountryPropertiesDTOV001 testCaseCountryPropertiesDTOV001) {
    if (testCaseCountryPropertiesDTOV001 == null) {
      return null;
    }

    // The entity is created empty and filled through setters, in the same field order that toDTO
    // uses.
    TestCaseCountryProperties testCaseCountryProperties = new TestCaseCountryProperties();

    testCaseCountryProperties.setTest(testCaseCountryPropertiesDTOV001.getTestFolderId());
    testCaseCountryProperties.setTestcase(testCaseCountryPropertiesDTOV001.getTestcaseId());
    testCaseCountryProperties.setCountry(testCaseCountryPropertiesDTOV001.getCountry());
    testCaseCountryProperties.setProperty(testCaseCountryPropertiesDTOV001.getProperty());
    testCaseCountryProperties.setType(testCaseCountryPropertiesDTOV001.getType());
    testCaseCountryProperties.setValue1(testCaseCountryPropertiesDTOV001.getValue1());
    testCaseCountryProperties.setValue2(testCaseCountryPropertiesDTOV001.getValue2());

    return testCaseCountryProperties;
  }
}
