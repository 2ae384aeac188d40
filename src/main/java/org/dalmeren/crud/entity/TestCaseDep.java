package org.dalmeren.crud.entity;

import lombok.Data;

/**
 * A stored dependency of a test case on another test case.
 */
@Data
public class TestCaseDep {

  private String test;
  private String testcase;
  private String dependencyTest;
  private String dependencyTestcase;
}
