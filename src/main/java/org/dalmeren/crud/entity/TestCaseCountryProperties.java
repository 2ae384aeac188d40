package org.dalmeren.crud.entity;

import lombok.Data;

/**
 * A stored test case property for one country.
 */
@Data
public class TestCaseCountryProperties {

  private String test;
  private String testcase;
  private String country;
  private String property;
  private String type;
  private String value1;
  private String value2;
}
