package org.dalmeren.crud.entity;

import lombok.Data;

/**
 * A stored invariant value, such as one of a test case's countries.
 */
@Data
public class Invariant {

  private String idName;
  private String value;
  private int sort;
  private String description;
}
