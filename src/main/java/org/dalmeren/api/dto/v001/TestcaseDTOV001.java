/*
 * Holds a test case as the v001 API sends and receives it, the target of TestcaseMapperV001.toDTO
 * and the source of its toEntity. Its fields match TestCase except for the renamed keys and two
 * kinds of type: JsonNode replaces JSONArray, and String dates replace Timestamp.
 */
package org.dalmeren.api.dto.v001;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import lombok.Builder;
import lombok.Data;

/**
 * A test case in its v001 API form. JSON fields are Jackson nodes and dates are formatted strings.
 */
@Data
@Builder
public class TestcaseDTOV001 {

  private String testFolderId;
  private String testcaseId;
  private boolean isActive;
  private boolean isActiveQA;
  private boolean isActiveUAT;
  private boolean isActivePROD;
  private String externalProvider;
  private String externalReference;
  /**
   * Filled from the entity's invariantCountries, one InvariantDTOV001 per country.
   */
  private List<InvariantDTOV001> countries;
  private List<TestcaseCountryPropertiesDTOV001> properties;
  private List<TestcaseCountryPropertiesDTOV001> inheritedProperties;
  private String application;
  private String description;
  private String detailedDescription;
  private int priority;
  private int version;
  private String status;
  private String conditionOperator;
  private String conditionValue1;
  private String conditionValue2;
  private String conditionValue3;
  private JsonNode conditionOptions;
  private String type;
  private String comment;
  private String fromMajor;
  private String fromMinor;
  private String toMajor;
  private String toMinor;
  private JsonNode bugs;
  private String targetMajor;
  private String targetMinor;
  private String implementer;
  private String executor;
  private String userAgent;
  private String screenSize;
  private String usrCreated;
  /**
   * Text in the pattern yyyy-MM-dd HH:mm:ss.SSS. Any other text makes toEntity fail with a
   * RuntimeException caused by a ParseException, as the tests check.
   */
  private String dateCreated;
  private String usrModif;
  private String dateModif;
  private List<TestcaseStepDTOV001> steps;
  private List<LabelDTOV001> labels;
  private List<TestcaseDepDTOV001> dependencies;
}
