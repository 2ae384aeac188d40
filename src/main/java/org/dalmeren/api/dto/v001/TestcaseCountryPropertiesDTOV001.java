package org.dalmeren.api.dto.v001;

import lombok.Builder;
import lombok.Data;

/**
 * A test case property for one country in its v001 API form.
 */
@Data
@Builder
public class TestcaseCountryPropertiesDTOV001 {

  private String testFolderId;
  private String testcaseId;
  private String country;
  private String property;
  private String type;
  private String value1;
  private String value2;
}
