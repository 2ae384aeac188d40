package org.dalmeren.api.dto.v001;

import lombok.Builder;
import lombok.Data;

/**
 * A test case step in its v001 API form.
 */
@Data
@Builder
public class TestcaseStepDTOV001 {

  private String testFolderId;
  private String testcaseId;
  private int stepId;
  private int sort;
  private String description;
}
