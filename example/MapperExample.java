/*
 * Builds one test case with two countries, a property, two steps, two labels and a dependency,
 * plus one step action control, then prints each as its v001 DTO and as the entity mapped back
 * from that DTO. Printing both forms side by side shows which values survive the round trip. The
 * helpers country, step and label fill the nested entities with fixed values, so main reads as one
 * builder chain.
 */
import java.sql.Timestamp;
import java.util.List;

import org.dalmeren.api.dto.v001.TestcaseDTOV001;
import org.dalmeren.api.dto.v001.TestcaseStepActionControlDTOV001;
import org.dalmeren.api.mapper.v001.TestcaseMapperV001;
import org.dalmeren.api.mapper.v001.TestcaseStepActionControlMapperV001;
import org.dalmeren.crud.entity.Invariant;
import org.dalmeren.crud.entity.Label;
import org.dalmeren.crud.entity.TestCase;
import org.dalmeren.crud.entity.TestCaseCountryProperties;
import org.dalmeren.crud.entity.TestCaseDep;
import org.dalmeren.crud.entity.TestCaseStep;
import org.dalmeren.crud.entity.TestCaseStepActionControl;
import org.json.JSONArray;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Maps a test case and one control to their v001 API form and back, with the beans of a context
 * that scans org.dalmeren.api.mapper.
 */
public class MapperExample {

  public static void main(String[] args) {
    // getBean by type needs exactly one matching bean among the scanned components, or it throws.
    // Try-with-resources closes the context after the prints.
    try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext("org.dalmeren.api.mapper")) {
      TestcaseMapperV001 testcaseMapper = context.getBean(TestcaseMapperV001.class);
      TestcaseStepActionControlMapperV001 controlMapper = context.getBean(TestcaseStepActionControlMapperV001.class);
      // Both timestamps carry milliseconds (.125 and .500), and TimestampMapper's pattern keeps
      // them, so the printed DTO dates keep their fraction.
      Timestamp created = Timestamp.valueOf("2026-12-01 09:30:00.125");
      Timestamp modified = Timestamp.valueOf("2026-12-15 17:05:42.500");

      TestCaseStep login = step(1, "Log in");
      TestCaseStep checkout = step(2, "Check out");
      TestCaseCountryProperties property = new TestCaseCountryProperties();
      property.setTest("Shop");
      property.setTestcase("0001A");
      property.setCountry("FR");
      property.setProperty("user");
      property.setType("text");
      property.setValue1("alice");
      TestCaseDep dependency = new TestCaseDep();
      dependency.setTest("Shop");
      dependency.setTestcase("0001A");
      dependency.setDependencyTest("Account");
      dependency.setDependencyTestcase("0007B");

      // Fields left out of the builder stay null or false in both printed forms, for example the
      // inherited properties, the detailed description and the UAT and PROD flags.
      TestCase testCase = TestCase.builder()
          .test("Shop").testcase("0001A").isActive(true).isActiveQA(true).origine("Jira").refOrigine("SHOP-12")
          .invariantCountries(List.of(country("FR", 1), country("DE", 2)))
          .testCaseCountryProperties(List.of(property))
          .application("webshop").description("Buy one item").priority(1).version(3).status("WORKING")
          .conditionOperator("always").conditionOptions(new JSONArray("[{\"option\":\"timeout\",\"value\":\"30\"}]"))
          .bugs(new JSONArray("[{\"id\":\"BUG-4\",\"act\":true}]"))
          .usrCreated("alice").dateCreated(created).usrModif("bob").dateModif(modified)
          .steps(List.of(login, checkout))
          .labels(List.of(label(1, "smoke", created), label(2, "checkout", modified)))
          .dependencies(List.of(dependency))
          .build();

      // toDTO renames test and testcase to testFolderId and testcaseId, turns the org.json arrays
      // into Jackson nodes and formats the timestamps as text. toEntity on the next line reverses
      // each of these steps.
      TestcaseDTOV001 testcaseDTO = testcaseMapper.toDTO(testCase);
      System.out.println("Test case as DTO:    " + testcaseDTO);
      System.out.println("Test case as entity: " + testcaseMapper.toEntity(testcaseDTO));

      TestCaseStepActionControl control = new TestCaseStepActionControl();
      control.setTest("Shop");
      control.setTestcase("0001A");
      control.setStepId(2);
      control.setActionId(1);
      control.setControlId(1);
      control.setControl("verifyElementPresent");
      control.setValue1("id=basket");
      control.setOptions(new JSONArray("[{\"option\":\"highlight\",\"value\":\"yes\"}]"));
      // The entity names this flag fatal, while the DTO calls it isFatal.
      control.setFatal(true);
      control.setDateCreated(created);

      TestcaseStepActionControlDTOV001 controlDTO = controlMapper.toDTO(control);
      System.out.println("Control as DTO:       " + controlDTO);
      System.out.println("Control as entity:    " + controlMapper.toEntity(controlDTO));
    }
  }

  /**
   * Each country is an Invariant under the COUNTRY id name, and sort gives its place: FR is 1 and
   * DE is 2.
   */
  private static Invariant country(String value, int sort) {
    Invariant country = new Invariant();
    country.setIdName("COUNTRY");
    country.setValue(value);
    country.setSort(sort);
    return country;
  }

  /**
   * Sort is set equal to stepId, so the two steps keep the order 1, 2 in either field.
   */
  private static TestCaseStep step(int stepId, String description) {
    TestCaseStep step = new TestCaseStep();
    step.setTest("Shop");
    step.setTestcase("0001A");
    step.setStepId(stepId);
    step.setSort(stepId);
    step.setDescription(description);
    return step;
  }

  private static Label label(int id, String name, Timestamp date) {
    Label label = new Label();
    label.setId(id);
    label.setSystem("shop");
    label.setLabel(name);
    label.setType("STICKER");
    label.setDateCreated(date);
    return label;
  }
}
