package org.dalmeren.api.dto.v001;

import lombok.Builder;
import lombok.Data;

/**
 * A test case label in its v001 API form. Dates are formatted strings.
 */
@Data
@Builder
public class LabelDTOV001 {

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
  private String dateCreated;
  private String usrModif;
  private String dateModif;
}
