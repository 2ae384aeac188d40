/*
 * Holds one stored label of a test case. The v001 mapping copies it field by field, turning
 * dateCreated and dateModif into formatted text and back.
 */
package org.dalmeren.crud.entity;

import java.sql.Timestamp;

import lombok.Data;

/**
 * A stored label of a test case.
 */
@Data
public class Label {

  private Integer id;
  private String system;
  private String label;
  private String type;
  private String color;
  private Integer parentLabelID;
  private String requirementType;
  private String requirementStatus;
  private String description;
  private String longDescription;
  private String usrCreated;
  private Timestamp dateCreated;
  private String usrModif;
  private Timestamp dateModif;
}
