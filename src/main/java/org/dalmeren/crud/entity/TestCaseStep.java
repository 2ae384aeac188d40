package org.dalmeren.crud.entity;

import lombok.Data;

/**
 * A stored step of a test case.
 */
@Data
public class TestCaseStep {

  private String test;
  private String testcase;
  private int stepId;
  private int sort;
  private String description;
}
