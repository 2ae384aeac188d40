/*
 * Holds a stored control of one action in a test case step, with test, testcase and the step,
 * action and control ids. Its options and conditionOptions are org.json arrays and its dates are
 * timestamps, converted by JSONArrayMapper and TimestampMapper.
 */
package org.dalmeren.crud.entity;

import java.sql.Timestamp;

import org.json.JSONArray;

import lombok.Data;

/**
 * A stored control of a test case step's action.
 */
@Data
public class TestCaseStepActionControl {

  private String test;
  private String testcase;
  private int stepId;
  private int actionId;
  private int controlId;
  private int sort;
  private String conditionOperator;
  private String conditionValue1;
  private String conditionValue2;
  private String conditionValue3;
  private JSONArray conditionOptions;
  private String control;
  private String value1;
  private String value2;
  private String value3;
  private JSONArray options;
  private boolean fatal;
  private String description;
  private String screenshotFilename;
  private String usrCreated;
  private Timestamp dateCreated;
  private String usrModif;
  private Timestamp dateModif;
}
