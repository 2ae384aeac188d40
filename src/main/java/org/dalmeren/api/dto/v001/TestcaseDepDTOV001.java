package org.dalmeren.api.dto.v001;

import lombok.Builder;
import lombok.Data;

/**
 * A test case's dependency on another test case in its v001 API form.
 */
@Data
@Builder
public class TestcaseDepDTOV001 {

  private String testFolderId;
  private String testcaseId;
  private String dependencyTestFolderId;
  private String dependencyTestcaseId;
}
