/*
 * Holds a stored test case with its countries, per-country and inherited properties, steps, labels
 * and dependencies, and is built through the Lombok builder. TestcaseMapperV001 maps it to
 * TestcaseDTOV001 and back, renaming test, testcase, origine, refOrigine, invariantCountries and
 * the two property lists.
 */
package org.dalmeren.crud.entity;

import java.sql.Timestamp;
import java.util.List;

import org.json.JSONArray;

import lombok.Builder;
import lombok.Data;

/**
 * A stored test case. JSON fields are org.json arrays and dates are timestamps.
 */
@Data
@Builder
public class TestCase {

  private String test;
  private String testcase;
  /**
   * With the builder, any flag that is not set stays false.
   */
  private boolean isActive;
  private boolean isActiveQA;
  private boolean isActiveUAT;
  private boolean isActivePROD;
  private String origine;
  private String refOrigine;
  private List<Invariant> invariantCountries;
  private List<TestCaseCountryProperties> testCaseCountryProperties;
  private List<TestCaseCountryProperties> testCaseInheritedProperties;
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
  /**
   * Kept as an org.json array. The mapper passes it through JSONArrayMapper, so a null array stays
   * null, and the DTO side must hold a JSON array.
   */
  private JSONArray conditionOptions;
  private String type;
  private String comment;
  private String fromMajor;
  private String fromMinor;
  private String toMajor;
  private String toMinor;
  private JSONArray bugs;
  private String targetMajor;
  private String targetMinor;
  private String implementer;
  private String executor;
  private String userAgent;
  private String screenSize;
  private String usrCreated;
  private Timestamp dateCreated;
  private String usrModif;
  private Timestamp dateModif;
  private List<TestCaseStep> steps;
  private List<Label> labels;
  private List<TestCaseDep> dependencies;
}
