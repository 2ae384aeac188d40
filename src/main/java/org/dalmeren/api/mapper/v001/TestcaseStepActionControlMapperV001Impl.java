/*
 * Converts step action control entities to version-one DTOs and back. Each direction returns null
 * for null input and copies plain fields directly. Through the injected helpers it converts
 * condition options and options between JSON arrays and JSON nodes, and the two dates between
 * timestamps and formatted strings. Conversion errors are rethrown as RuntimeException, so a
 * single bad JSON value or date aborts the whole object.
 */
package org.dalmeren.api.mapper.v001;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.text.ParseException;

import org.dalmeren.api.dto.v001.TestcaseStepActionControlDTOV001;
import org.dalmeren.api.mapper.JSONArrayMapper;
import org.dalmeren.api.mapper.TimestampMapper;
import org.dalmeren.crud.entity.TestCaseStepActionControl;
import org.json.JSONException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TestcaseStepActionControlMapperV001Impl implements TestcaseStepActionControlMapperV001 {

  /**
   * Handles both JSON-array fields, conditionOptions and options, in each direction.
   */
  @Autowired
  private JSONArrayMapper jSONArrayMapper;
  /**
   * Formats dateCreated and dateModif for the DTO and parses them back in toEntity.
   */
  @Autowired
  private TimestampMapper timestampMapper;

  /**
   * Builds the DTO through its builder, one property per call, and returns the built object.
   */
  @Override
  public TestcaseStepActionControlDTOV001 toDTO(TestCaseStepActionControl testCaseStepActionControl) {
    if (testCaseStepActionControl == null) {
      return null;
    }

    TestcaseStepActionControlDTOV001.TestcaseStepActionControlDTOV001Builder testcaseStepActionControlDTOV001 = TestcaseStepActionControlDTOV001.builder();

    // Entity test and testcase become testFolderId and testcaseId, matching the renames declared
    // on the interface.
    testcaseStepActionControlDTOV001.testFolderId(testCaseStepActionControl.getTest());
    testcaseStepActionControlDTOV001.testcaseId(testCaseStepActionControl.getTestcase());
    // The entity's fatal flag is read through isFatal and exposed under the DTO name isFatal.
    testcaseStepActionControlDTOV001.isFatal(testCaseStepActionControl.isFatal());
    // The step, action and control identifiers and sort are copied unchanged, so identity and
    // ordering carry over to the DTO.
    testcaseStepActionControlDTOV001.stepId(testCaseStepActionControl.getStepId());
    testcaseStepActionControlDTOV001.actionId(testCaseStepActionControl.getActionId());
    testcaseStepActionControlDTOV001.controlId(testCaseStepActionControl.getControlId());
    testcaseStepActionControlDTOV001.sort(testCaseStepActionControl.getSort());
    testcaseStepActionControlDTOV001.conditionOperator(testCaseStepActionControl.getConditionOperator());
    testcaseStepActionControlDTOV001.conditionValue1(testCaseStepActionControl.getConditionValue1());
    testcaseStepActionControlDTOV001.conditionValue2(testCaseStepActionControl.getConditionValue2());
    testcaseStepActionControlDTOV001.conditionValue3(testCaseStepActionControl.getConditionValue3());
    // Each JSON field is converted in its own try block and any JsonProcessingException is
    // rethrown unchecked, so toDTO declares no checked exception.
    try {
      testcaseStepActionControlDTOV001.conditionOptions(jSONArrayMapper.toJsonNode(testCaseStepActionControl.getConditionOptions()));
    } catch (JsonProcessingException e) {
      throw new RuntimeException(e);
    }
    testcaseStepActionControlDTOV001.control(testCaseStepActionControl.getControl());
    testcaseStepActionControlDTOV001.value1(testCaseStepActionControl.getValue1());
    testcaseStepActionControlDTOV001.value2(testCaseStepActionControl.getValue2());
    testcaseStepActionControlDTOV001.value3(testCaseStepActionControl.getValue3());
    try {
      testcaseStepActionControlDTOV001.options(jSONArrayMapper.toJsonNode(testCaseStepActionControl.getOptions()));
    } catch (JsonProcessingException e) {
      throw new RuntimeException(e);
    }
    testcaseStepActionControlDTOV001.description(testCaseStepActionControl.getDescription());
    testcaseStepActionControlDTOV001.screenshotFilename(testCaseStepActionControl.getScreenshotFilename());
    testcaseStepActionControlDTOV001.usrCreated(testCaseStepActionControl.getUsrCreated());
    // Dates are formatted by the same helper, giving both DTO date strings one format.
    testcaseStepActionControlDTOV001.dateCreated(timestampMapper.toFormattedString(testCaseStepActionControl.getDateCreated()));
    testcaseStepActionControlDTOV001.usrModif(testCaseStepActionControl.getUsrModif());
    testcaseStepActionControlDTOV001.dateModif(timestampMapper.toFormattedString(testCaseStepActionControl.getDateModif()));

    return testcaseStepActionControlDTOV001.build();
  }

  /**
   * Unlike toDTO, builds the entity with its no-argument constructor and setters.
   */
  @Override
  public TestCaseStepActionControl toEntity(TestcaseStepActionControlDTOV001 testCaseStepActionControlDTOV001) {
    if (testCaseStepActionControlDTOV001 == null) {
      return null;
    }

    TestCaseStepActionControl testCaseStepActionControl = new TestCaseStepActionControl();

    // The renames are reversed here, testFolderId back to test and testcaseId back to testcase.
    testCaseStepActionControl.setTest(testCaseStepActionControlDTOV001.getTestFolderId());
    testCaseStepActionControl.setTestcase(testCaseStepActionControlDTOV001.getTestcaseId());
    testCaseStepActionControl.setScreenshotFilename(testCaseStepActionControlDTOV001.getScreenshotFilename());
    testCaseStepActionControl.setDescription(testCaseStepActionControlDTOV001.getDescription());
    testCaseStepActionControl.setControlId(testCaseStepActionControlDTOV001.getControlId());
    testCaseStepActionControl.setSort(testCaseStepActionControlDTOV001.getSort());
    testCaseStepActionControl.setConditionOperator(testCaseStepActionControlDTOV001.getConditionOperator());
    testCaseStepActionControl.setConditionValue1(testCaseStepActionControlDTOV001.getConditionValue1());
    testCaseStepActionControl.setConditionValue2(testCaseStepActionControlDTOV001.getConditionValue2());
    testCaseStepActionControl.setConditionValue3(testCaseStepActionControlDTOV001.getConditionValue3());
    // Both JSON-array fields are rebuilt from the DTO's nodes; a JSONException from either is
    // rethrown as RuntimeException.
    try {
      testCaseStepActionControl.setConditionOptions(jSONArrayMapper.toJSONArray(testCaseStepActionControlDTOV001.getConditionOptions()));
    } catch (JSONException e) {
      throw new RuntimeException(e);
    }
    testCaseStepActionControl.setValue2(testCaseStepActionControlDTOV001.getValue2());
    testCaseStepActionControl.setValue1(testCaseStepActionControlDTOV001.getValue1());
    testCaseStepActionControl.setValue3(testCaseStepActionControlDTOV001.getValue3());
    try {
      testCaseStepActionControl.setOptions(jSONArrayMapper.toJSONArray(testCaseStepActionControlDTOV001.getOptions()));
    } catch (JSONException e) {
      throw new RuntimeException(e);
    }
    // The DTO's isFatal value is written back through setFatal, restoring the flag read in toDTO.
    testCaseStepActionControl.setFatal(testCaseStepActionControlDTOV001.isFatal());
    testCaseStepActionControl.setActionId(testCaseStepActionControlDTOV001.getActionId());
    testCaseStepActionControl.setStepId(testCaseStepActionControlDTOV001.getStepId());
    testCaseStepActionControl.setControl(testCaseStepActionControlDTOV001.getControl());
    testCaseStepActionControl.setUsrCreated(testCaseStepActionControlDTOV001.getUsrCreated());
    // A date string the helper cannot parse raises ParseException, which is wrapped so the whole
    // conversion fails; dateCreated is parsed before dateModif.
    try {
      testCaseStepActionControl.setDateCreated(timestampMapper.toTimestamp(testCaseStepActionControlDTOV001.getDateCreated()));
    } catch (ParseException e) {
      throw new RuntimeException(e);
    }
    testCaseStepActionControl.setUsrModif(testCaseStepActionControlDTOV001.getUsrModif());
    try {
      testCaseStepActionControl.setDateModif(timestampMapper.toTimestamp(testCaseStepActionControlDTOV001.getDateModif()));
    } catch (ParseException e) {
      throw new RuntimeException(e);
    }

    return testCaseStepActionControl;
  }
}
