package org.dalmeren.api.dto.v001;

import com.fasterxml.jackson.databind.JsonNode;

import lombok.Builder;
import lombok.Data;

/**
 * A step action's control in its v001 API form. JSON fields are Jackson nodes and dates are formatted strings.
 */
@Data
@Builder
public class TestcaseStepActionControlDTOV001 {

  private String testFolderId;
  private String testcaseId;
  private int stepId;
  private int actionId;
  private int controlId;
  private int sort;
  private String conditionOperator;
  private String conditionValue1;
  private String conditionValue2;
  private String conditionValue3;
  private JsonNode conditionOptions;
  private String control;
  private String value1;
  private String value2;
  private String value3;
  private JsonNode options;
  private boolean isFatal;
  private String description;
  private String screenshotFilename;
  private String usrCreated;
  private String dateCreated;
  private String usrModif;
  private String dateModif;
}
