package org.dalmeren.api.dto.v001;

import lombok.Builder;
import lombok.Data;

/**
 * A country, or other invariant value, in its v001 API form.
 */
@Data
@Builder
public class InvariantDTOV001 {

  private String idName;
  private String value;
  private int sort;
  private String description;
}
