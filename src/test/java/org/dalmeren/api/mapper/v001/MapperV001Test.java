/*
 * Checks the test case and control mappers end to end, using beans from a context that scans the
 * mapper package once and is closed after all tests. Two tests fill a sparse entity and check each
 * renamed field, nested list, JSON node and formatted date of the DTO, and two go the other way.
 * The last two check that a bad date or a non-array JSON node makes toEntity throw a
 * RuntimeException whose cause is the original exception.
 */
package org.dalmeren.api.mapper.v001;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.List;

import org.dalmeren.api.dto.v001.InvariantDTOV001;
import org.dalmeren.api.dto.v001.LabelDTOV001;
import org.dalmeren.api.dto.v001.TestcaseCountryPropertiesDTOV001;
import org.dalmeren.api.dto.v001.TestcaseDTOV001;
import org.dalmeren.api.dto.v001.TestcaseDepDTOV001;
import org.dalmeren.api.dto.v001.TestcaseStepActionControlDTOV001;
import org.dalmeren.api.dto.v001.TestcaseStepDTOV001;
import org.dalmeren.crud.entity.Invariant;
import org.dalmeren.crud.entity.Label;
import org.dalmeren.crud.entity.TestCase;
import org.dalmeren.crud.entity.TestCaseCountryProperties;
import org.dalmeren.crud.entity.TestCaseDep;
import org.dalmeren.crud.entity.TestCaseStep;
import org.dalmeren.crud.entity.TestCaseStepActionControl;
import org.json.JSONArray;
import org.json.JSONException;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * The two mappers' jobs, run through the beans of a context that scans org.dalmeren.api.mapper as
 * a caller's does.
 */
class MapperV001Test {

  /**
   * CREATED and CREATED_TEXT are the same instant, as a Timestamp and as text in TimestampMapper's
   * pattern, so either side of a mapping compares with assertEquals. The .125 keeps milliseconds
   * under test.
   */
  private static final Timestamp CREATED = Timestamp.valueOf("2026-12-01 09:30:00.125");
  private static final String CREATED_TEXT = "2026-12-01 09:30:00.125";

  private static AnnotationConfigApplicationContext context;
  private static TestcaseMapperV001 testcaseMapper;
  private static TestcaseStepActionControlMapperV001 controlMapper;
  private static final ObjectMapper JSON = new ObjectMapper();

  @BeforeAll
  static void scan() {
    // This is the same scan a caller makes, so the tests also show that the mapper beans and their
    // helpers wire up together.
    context = new AnnotationConfigApplicationContext("org.dalmeren.api.mapper");
    testcaseMapper = context.getBean(TestcaseMapperV001.class);
    controlMapper = context.getBean(TestcaseStepActionControlMapperV001.class);
  }

  @AfterAll
  static void close() {
    context.close();
  }

  @Test
  void testcaseToDTO() {
    // Each nested entity sets only one or two fields, which is enough to show that its list went
    // through its own mapper.
    Invariant country = new Invariant();
    country.setValue("FR");
    TestCaseCountryProperties property = new TestCaseCountryProperties();
    property.setTest("Shop");
    property.setProperty("user");
    TestCaseCountryProperties inherited = new TestCaseCountryProperties();
    inherited.setValue1("bob");
    TestCaseStep step = new TestCaseStep();
    step.setTestcase("0001A");
    step.setStepId(2);
    Label label = new Label();
    label.setLabel("smoke");
    label.setDateCreated(CREATED);
    TestCaseDep dependency = new TestCaseDep();
    dependency.setDependencyTest("Account");
    dependency.setDependencyTestcase("0007B");
    // isActiveQA and isActiveUAT stay false and dateModif stays null, so the asserts can check
    // that these defaults survive.
    TestCase testCase = TestCase.builder()
        .test("Shop").testcase("0001A").isActive(true).isActivePROD(true).origine("Jira").refOrigine("SHOP-12")
        .invariantCountries(List.of(country)).testCaseCountryProperties(List.of(property))
        .testCaseInheritedProperties(List.of(inherited)).priority(2)
        .conditionOptions(new JSONArray("[{\"option\":\"timeout\"}]")).bugs(new JSONArray("[\"BUG-4\"]"))
        .dateCreated(CREATED).steps(List.of(step)).labels(List.of(label)).dependencies(List.of(dependency))
        .build();

    TestcaseDTOV001 dto = testcaseMapper.toDTO(testCase);

    assertEquals("Shop", dto.getTestFolderId());
    assertEquals("0001A", dto.getTestcaseId());
    // A single expression checks that the true flags stay true and that the unset one stays false.
    assertTrue(dto.isActive() && dto.isActivePROD() && !dto.isActiveQA());
    assertEquals("Jira", dto.getExternalProvider());
    assertEquals("SHOP-12", dto.getExternalReference());
    assertEquals("FR", dto.getCountries().get(0).getValue());
    // This reads testFolderId, so the property's test must have gone through its mapper's rename
    // rather than a plain copy.
    assertEquals("Shop", dto.getProperties().get(0).getTestFolderId());
    assertEquals("bob", dto.getInheritedProperties().get(0).getValue1());
    assertEquals(2, dto.getPriority());
    // The org.json array became a Jackson array node, so its elements are read with get and
    // asText.
    assertEquals("timeout", dto.getConditionOptions().get(0).get("option").asText());
    assertEquals("BUG-4", dto.getBugs().get(0).asText());
    // The Timestamp comes out as yyyy-MM-dd HH:mm:ss.SSS text with milliseconds. The unset
    // dateModif on the next line stays null.
    assertEquals(CREATED_TEXT, dto.getDateCreated());
    assertEquals(null, dto.getDateModif());
    assertEquals("0001A", dto.getSteps().get(0).getTestcaseId());
    // Labels have no mapper in uses, yet their date is formatted the same way, so TimestampMapper
    // also applies inside the label mapping.
    assertEquals(CREATED_TEXT, dto.getLabels().get(0).getDateCreated());
    assertEquals("0007B", dto.getDependencies().get(0).getDependencyTestcaseId());
  }

  @Test
  void testcaseToEntity() throws Exception {
    // bugs is left unset, so the assert on getBugs can check that a null node maps to a null
    // array.
    TestcaseDTOV001 dto = TestcaseDTOV001.builder()
        .testFolderId("Shop").testcaseId("0001A").isActive(true).isActiveQA(true).isActiveUAT(true)
        .externalProvider("Jira").externalReference("SHOP-12")
        .countries(List.of(InvariantDTOV001.builder().value("DE").sort(2).build()))
        .properties(List.of(TestcaseCountryPropertiesDTOV001.builder().country("FR").build()))
        .inheritedProperties(List.of(TestcaseCountryPropertiesDTOV001.builder().testcaseId("0009C").build()))
        .version(3).conditionOptions(JSON.readTree("[{\"option\":\"timeout\"}]"))
        .dateModif(CREATED_TEXT)
        .steps(List.of(TestcaseStepDTOV001.builder().testFolderId("Shop").build()))
        .labels(List.of(LabelDTOV001.builder().id(7).dateModif(CREATED_TEXT).build()))
        .dependencies(List.of(TestcaseDepDTOV001.builder().dependencyTestFolderId("Account").build()))
        .build();

    TestCase testCase = testcaseMapper.toEntity(dto);

    assertEquals("Shop", testCase.getTest());
    assertEquals("0001A", testCase.getTestcase());
    assertTrue(testCase.isActive() && testCase.isActiveQA() && testCase.isActiveUAT() && !testCase.isActivePROD());
    assertEquals("Jira", testCase.getOrigine());
    assertEquals("SHOP-12", testCase.getRefOrigine());
    assertEquals(2, testCase.getInvariantCountries().get(0).getSort());
    assertEquals("FR", testCase.getTestCaseCountryProperties().get(0).getCountry());
    assertEquals("0009C", testCase.getTestCaseInheritedProperties().get(0).getTestcase());
    assertEquals(3, testCase.getVersion());
    // The Jackson node came back as an org.json array, read here with getJSONObject.
    assertEquals("timeout", testCase.getConditionOptions().getJSONObject(0).getString("option"));
    assertEquals(null, testCase.getBugs());
    // The formatted text parses back to the same Timestamp, milliseconds included, so the two are
    // equal.
    assertEquals(CREATED, testCase.getDateModif());
    assertEquals("Shop", testCase.getSteps().get(0).getTest());
    assertEquals(CREATED, testCase.getLabels().get(0).getDateModif());
    assertEquals("Account", testCase.getDependencies().get(0).getDependencyTest());
  }

  @Test
  void controlToDTO() {
    TestCaseStepActionControl control = new TestCaseStepActionControl();
    control.setTest("Shop");
    control.setTestcase("0001A");
    control.setStepId(2);
    control.setActionId(3);
    control.setControlId(4);
    control.setFatal(true);
    control.setOptions(new JSONArray("[{\"option\":\"highlight\"}]"));
    control.setDateModif(CREATED);

    TestcaseStepActionControlDTOV001 dto = controlMapper.toDTO(control);

    assertEquals("Shop", dto.getTestFolderId());
    assertEquals("0001A", dto.getTestcaseId());
    // Comparing lists checks all three boxed ids in one assert: step 2, action 3 and control 4.
    assertEquals(List.of(2, 3, 4), List.of(dto.getStepId(), dto.getActionId(), dto.getControlId()));
    // The entity's fatal flag becomes the DTO's isFatal.
    assertTrue(dto.isFatal());
    assertEquals("highlight", dto.getOptions().get(0).get("option").asText());
    assertEquals(CREATED_TEXT, dto.getDateModif());
  }

  @Test
  void controlToEntity() throws Exception {
    TestcaseStepActionControlDTOV001 dto = TestcaseStepActionControlDTOV001.builder()
        .testFolderId("Shop").testcaseId("0001A").stepId(2).actionId(3).controlId(4).isFatal(true)
        .control("verifyElementPresent").conditionOptions(JSON.readTree("[\"x\"]")).dateCreated(CREATED_TEXT)
        .build();

    TestCaseStepActionControl control = controlMapper.toEntity(dto);

    assertEquals("Shop", control.getTest());
    assertEquals("0001A", control.getTestcase());
    assertEquals(List.of(2, 3, 4), List.of(control.getStepId(), control.getActionId(), control.getControlId()));
    assertTrue(control.isFatal());
    assertEquals("verifyElementPresent", control.getControl());
    // The one-string array ["x"] maps to a JSONArray whose first element reads back as text.
    assertEquals("x", control.getConditionOptions().getString(0));
    assertEquals(CREATED, control.getDateCreated());
  }

  @Test
  void unparsableDateAbortsTheMapping() {
    // Only dateModif is set, to text that matches no date pattern; every other field stays at its
    // default.
    TestcaseStepActionControlDTOV001 control = TestcaseStepActionControlDTOV001.builder().dateModif("yesterday").build();
    // The test expects the checked ParseException from TimestampMapper to arrive wrapped in a
    // RuntimeException, and checks the cause on the next line.
    RuntimeException error = assertThrows(RuntimeException.class, () -> controlMapper.toEntity(control));
    assertInstanceOf(ParseException.class, error.getCause());

    // One label with a bad date aborts the whole test case, though the other label is fine.
    TestcaseDTOV001 testcase = TestcaseDTOV001.builder()
        .labels(List.of(LabelDTOV001.builder().dateCreated(CREATED_TEXT).build(),
            LabelDTOV001.builder().dateCreated("01/12/2026").build()))
        .build();
    // The second label's slash-separated text does not match the dash pattern. Its ParseException
    // reaches the caller through the nested label list as the same wrapped RuntimeException.
    error = assertThrows(RuntimeException.class, () -> testcaseMapper.toEntity(testcase));
    assertInstanceOf(ParseException.class, error.getCause());
  }

  @Test
  void optionsThatAreNotAJsonArrayAbortTheMapping() throws Exception {
    // This node is a JSON object, not an array, so JSONArrayMapper's new JSONArray call fails.
    TestcaseStepActionControlDTOV001 control = TestcaseStepActionControlDTOV001.builder()
        .options(JSON.readTree("{\"option\":\"highlight\"}")).build();
    // JSONException is itself unchecked: the mapper must still wrap it.
    RuntimeException error = assertThrows(RuntimeException.class, () -> controlMapper.toEntity(control));
    assertInstanceOf(JSONException.class, error.getCause());
  }
}
