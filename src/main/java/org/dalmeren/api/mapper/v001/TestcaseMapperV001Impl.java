/*
 * Converts test-case entities to their version-one API DTOs and back. toDTO copies scalar fields
 * one by one and renames a few. Through the injected helper mappers it turns the JSON-array fields
 * into JSON nodes and the timestamps into formatted strings. Each nested list goes through a
 * protected helper: invariants and labels are mapped inline here, while steps, country properties
 * and dependencies go to their own injected mappers. toEntity runs the same path in reverse. Every
 * method here returns null for null input, and checked conversion errors are rethrown unchecked,
 * so one bad date or JSON value fails the whole conversion.
 */
package org.dalmeren.api.mapper.v001;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.dalmeren.api.dto.v001.InvariantDTOV001;
import org.dalmeren.api.dto.v001.LabelDTOV001;
import org.dalmeren.api.dto.v001.TestcaseCountryPropertiesDTOV001;
import org.dalmeren.api.dto.v001.TestcaseDTOV001;
import org.dalmeren.api.dto.v001.TestcaseDepDTOV001;
import org.dalmeren.api.dto.v001.TestcaseStepDTOV001;
import org.dalmeren.api.mapper.JSONArrayMapper;
import org.dalmeren.api.mapper.TimestampMapper;
import org.dalmeren.crud.entity.Invariant;
import org.dalmeren.crud.entity.Label;
import org.dalmeren.crud.entity.TestCase;
import org.dalmeren.crud.entity.TestCaseCountryProperties;
import org.dalmeren.crud.entity.TestCaseDep;
import org.dalmeren.crud.entity.TestCaseStep;
import org.json.JSONException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Registered as a Spring component so the five mappers below are injected by field; the class
 * holds no other state than these collaborators.
 */
@Component
public class TestcaseMapperV001Impl implements TestcaseMapperV001 {

  /**
   * Used by the step list helpers in both directions, so each step is converted by this mapper
   * rather than inline.
   */
  @Autowired
  private TestcaseStepMapperV001 testcaseStepMapperV001;
  @Autowired
  private TestcaseCountryPropertiesMapperV001 testcaseCountryPropertiesMapperV001;
  @Autowired
  private TestcaseDepMapperV001 testcaseDepMapperV001;
  /**
   * Converts the condition options and bugs fields between the entity's JSON-array form and the
   * DTO's JSON-node form.
   */
  @Autowired
  private JSONArrayMapper jSONArrayMapper;
  /**
   * Turns the created and modified timestamps of the test case and its labels into formatted
   * strings, and parses them back in toEntity.
   */
  @Autowired
  private TimestampMapper timestampMapper;

  /**
   * Builds the DTO through its builder, one independent property per call, and returns the built
   * object.
   */
  @Override
  public TestcaseDTOV001 toDTO(TestCase testcase) {
    // A null test case yields a null DTO rather than an empty one, so callers must check the
    // result.
    if (testcase == null) {
      return null;
    }

    TestcaseDTOV001.TestcaseDTOV001Builder testcaseDTOV001 = TestcaseDTOV001.builder();

    // The entity's test field becomes testFolderId and testcase becomes testcaseId; toEntity
    // reverses exactly these renames.
    testcaseDTOV001.testFolderId(testcase.getTest());
    testcaseDTOV001.testcaseId(testcase.getTestcase());
    testcaseDTOV001.isActive(testcase.isActive());
    testcaseDTOV001.isActiveQA(testcase.isActiveQA());
    testcaseDTOV001.isActiveUAT(testcase.isActiveUAT());
    testcaseDTOV001.isActivePROD(testcase.isActivePROD());
    // Origine and refOrigine are exposed under the names externalProvider and externalReference.
    testcaseDTOV001.externalProvider(testcase.getOrigine());
    testcaseDTOV001.externalReference(testcase.getRefOrigine());
    // Nested lists keep their order and size: three countries give a three-element list, an empty
    // list gives an empty list, and a null list stays null.
    testcaseDTOV001.countries(invariantListToInvariantDTOV001List(testcase.getInvariantCountries()));
    testcaseDTOV001.properties(testCaseCountryPropertiesListToTestcaseCountryPropertiesDTOV001List(testcase.getTestCaseCountryProperties()));
    // Inherited properties pass through the same list helper as the test case's own properties, so
    // both use the country-properties mapper.
    testcaseDTOV001.inheritedProperties(testCaseCountryPropertiesListToTestcaseCountryPropertiesDTOV001List(testcase.getTestCaseInheritedProperties()));
    testcaseDTOV001.application(testcase.getApplication());
    testcaseDTOV001.description(testcase.getDescription());
    testcaseDTOV001.detailedDescription(testcase.getDetailedDescription());
    testcaseDTOV001.priority(testcase.getPriority());
    testcaseDTOV001.version(testcase.getVersion());
    testcaseDTOV001.status(testcase.getStatus());
    testcaseDTOV001.conditionOperator(testcase.getConditionOperator());
    testcaseDTOV001.conditionValue1(testcase.getConditionValue1());
    testcaseDTOV001.conditionValue2(testcase.getConditionValue2());
    testcaseDTOV001.conditionValue3(testcase.getConditionValue3());
    // A serialization failure is wrapped in an unchecked exception, so toDTO declares no checked
    // exceptions but aborts on bad JSON.
    try {
      testcaseDTOV001.conditionOptions(jSONArrayMapper.toJsonNode(testcase.getConditionOptions()));
    } catch (JsonProcessingException e) {
      throw new RuntimeException(e);
    }
    testcaseDTOV001.type(testcase.getType());
    testcaseDTOV001.comment(testcase.getComment());
    testcaseDTOV001.fromMajor(testcase.getFromMajor());
    testcaseDTOV001.fromMinor(testcase.getFromMinor());
    testcaseDTOV001.toMajor(testcase.getToMajor());
    testcaseDTOV001.toMinor(testcase.getToMinor());
    try {
      testcaseDTOV001.bugs(jSONArrayMapper.toJsonNode(testcase.getBugs()));
    } catch (JsonProcessingException e) {
      throw new RuntimeException(e);
    }
    testcaseDTOV001.targetMajor(testcase.getTargetMajor());
    testcaseDTOV001.targetMinor(testcase.getTargetMinor());
    testcaseDTOV001.implementer(testcase.getImplementer());
    testcaseDTOV001.executor(testcase.getExecutor());
    testcaseDTOV001.userAgent(testcase.getUserAgent());
    testcaseDTOV001.screenSize(testcase.getScreenSize());
    testcaseDTOV001.usrCreated(testcase.getUsrCreated());
    // Both timestamps go through the same formatter, so dateCreated and dateModif share one string
    // format in the DTO.
    testcaseDTOV001.dateCreated(timestampMapper.toFormattedString(testcase.getDateCreated()));
    testcaseDTOV001.usrModif(testcase.getUsrModif());
    testcaseDTOV001.dateModif(timestampMapper.toFormattedString(testcase.getDateModif()));
    // Steps and dependencies are delegated to their own mappers, while labels are converted by the
    // inline helper below.
    testcaseDTOV001.steps(testCaseStepListToTestcaseStepDTOV001List(testcase.getSteps()));
    testcaseDTOV001.labels(labelListToLabelDTOV001List(testcase.getLabels()));
    testcaseDTOV001.dependencies(testCaseDepListToTestcaseDepDTOV001List(testcase.getDependencies()));

    return testcaseDTOV001.build();
  }

  /**
   * Reverse of toDTO, and a null DTO gives null.
   */
  @Override
  public TestCase toEntity(TestcaseDTOV001 testcaseDTO) {
    if (testcaseDTO == null) {
      return null;
    }

    // Builds the entity through its builder, reversing every rename made in toDTO, such as
    // externalProvider back to origine.
    TestCase.TestCaseBuilder testCase = TestCase.builder();

    testCase.test(testcaseDTO.getTestFolderId());
    testCase.testcase(testcaseDTO.getTestcaseId());
    testCase.isActive(testcaseDTO.isActive());
    testCase.isActiveQA(testcaseDTO.isActiveQA());
    testCase.isActiveUAT(testcaseDTO.isActiveUAT());
    testCase.isActivePROD(testcaseDTO.isActivePROD());
    testCase.origine(testcaseDTO.getExternalProvider());
    testCase.refOrigine(testcaseDTO.getExternalReference());
    testCase.invariantCountries(invariantDTOV001ListToInvariantList(testcaseDTO.getCountries()));
    testCase.testCaseCountryProperties(testcaseCountryPropertiesDTOV001ListToTestCaseCountryPropertiesList(testcaseDTO.getProperties()));
    testCase.testCaseInheritedProperties(testcaseCountryPropertiesDTOV001ListToTestCaseCountryPropertiesList(testcaseDTO.getInheritedProperties()));
    testCase.application(testcaseDTO.getApplication());
    testCase.description(testcaseDTO.getDescription());
    testCase.detailedDescription(testcaseDTO.getDetailedDescription());
    testCase.priority(testcaseDTO.getPriority());
    testCase.version(testcaseDTO.getVersion());
    testCase.status(testcaseDTO.getStatus());
    testCase.conditionOperator(testcaseDTO.getConditionOperator());
    testCase.conditionValue1(testcaseDTO.getConditionValue1());
    testCase.conditionValue2(testcaseDTO.getConditionValue2());
    testCase.conditionValue3(testcaseDTO.getConditionValue3());
    // JSON arrays are rebuilt from the DTO's JSON nodes; any JSONException is rethrown wrapped in
    // a RuntimeException.
    try {
      testCase.conditionOptions(jSONArrayMapper.toJSONArray(testcaseDTO.getConditionOptions()));
    } catch (JSONException e) {
      throw new RuntimeException(e);
    }
    testCase.type(testcaseDTO.getType());
    testCase.comment(testcaseDTO.getComment());
    testCase.fromMajor(testcaseDTO.getFromMajor());
    testCase.fromMinor(testcaseDTO.getFromMinor());
    testCase.toMajor(testcaseDTO.getToMajor());
    testCase.toMinor(testcaseDTO.getToMinor());
    try {
      testCase.bugs(jSONArrayMapper.toJSONArray(testcaseDTO.getBugs()));
    } catch (JSONException e) {
      throw new RuntimeException(e);
    }
    testCase.targetMajor(testcaseDTO.getTargetMajor());
    testCase.targetMinor(testcaseDTO.getTargetMinor());
    testCase.implementer(testcaseDTO.getImplementer());
    testCase.executor(testcaseDTO.getExecutor());
    testCase.userAgent(testcaseDTO.getUserAgent());
    testCase.screenSize(testcaseDTO.getScreenSize());
    testCase.usrCreated(testcaseDTO.getUsrCreated());
    // Date strings are parsed back to timestamps; a string the parser rejects raises
    // ParseException, which is wrapped so the whole conversion fails instead of leaving the date
    // empty.
    try {
      testCase.dateCreated(timestampMapper.toTimestamp(testcaseDTO.getDateCreated()));
    } catch (ParseException e) {
      throw new RuntimeException(e);
    }
    testCase.usrModif(testcaseDTO.getUsrModif());
    try {
      testCase.dateModif(timestampMapper.toTimestamp(testcaseDTO.getDateModif()));
    } catch (ParseException e) {
      throw new RuntimeException(e);
    }
    testCase.steps(testcaseStepDTOV001ListToTestCaseStepList(testcaseDTO.getSteps()));
    // The label helper declares ParseException because each label has its own dates; a single
    // unparsable label date fails the entire test case conversion.
    try {
      testCase.labels(labelDTOV001ListToLabelList(testcaseDTO.getLabels()));
    } catch (ParseException e) {
      throw new RuntimeException(e);
    }
    testCase.dependencies(testcaseDepDTOV001ListToTestCaseDepList(testcaseDTO.getDependencies()));

    return testCase.build();
  }

  /**
   * Copies the four invariant fields idName, value, sort and description into the DTO.
   */
  protected InvariantDTOV001 invariantToInvariantDTOV001(Invariant invariant) {
    if (invariant == null) {
      return null;
    }

    InvariantDTOV001.InvariantDTOV001Builder invariantDTOV001 = InvariantDTOV001.builder();

    invariantDTOV001.idName(invariant.getIdName());
    invariantDTOV001.value(invariant.getValue());
    invariantDTOV001.sort(invariant.getSort());
    invariantDTOV001.description(invariant.getDescription());

    return invariantDTOV001.build();
  }

  /**
   * Pre-sizes the result to the input size and maps element by element, so order is kept and a
   * null element becomes a null entry.
   */
  protected List<InvariantDTOV001> invariantListToInvariantDTOV001List(List<Invariant> list) {
    if (list == null) {
      return null;
    }

    List<InvariantDTOV001> list1 = new ArrayList<InvariantDTOV001>(list.size());
    for (Invariant invariant : list) {
      list1.add(invariantToInvariantDTOV001(invariant));
    }

    return list1;
  }

  /**
   * Each element is handed to the injected country-properties mapper, and whatever it returns is
   * added as is, in input order.
   */
  protected List<TestcaseCountryPropertiesDTOV001> testCaseCountryPropertiesListToTestcaseCountryPropertiesDTOV001List(List<TestCaseCountryProperties> list) {
    if (list == null) {
      return null;
    }

    List<TestcaseCountryPropertiesDTOV001> list1 = new ArrayList<TestcaseCountryPropertiesDTOV001>(list.size());
    for (TestCaseCountryProperties testCaseCountryProperties : list) {
      list1.add(testcaseCountryPropertiesMapperV001.toDTO(testCaseCountryProperties));
    }

    return list1;
  }

  /**
   * Same pattern as the other list helpers, delegating each step to the step mapper and keeping
   * the input order.
   */
  protected List<TestcaseStepDTOV001> testCaseStepListToTestcaseStepDTOV001List(List<TestCaseStep> list) {
    if (list == null) {
      return null;
    }

    List<TestcaseStepDTOV001> list1 = new ArrayList<TestcaseStepDTOV001>(list.size());
    for (TestCaseStep testCaseStep : list) {
      list1.add(testcaseStepMapperV001.toDTO(testCaseStep));
    }

    return list1;
  }

  /**
   * Copies every label field, formatting its two timestamps with the same helper the test case
   * uses.
   */
  protected LabelDTOV001 labelToLabelDTOV001(Label label) {
    if (label == null) {
      return null;
    }

    LabelDTOV001.LabelDTOV001Builder labelDTOV001 = LabelDTOV001.builder();

    labelDTOV001.id(label.getId());
    labelDTOV001.system(label.getSystem());
    labelDTOV001.label(label.getLabel());
    labelDTOV001.type(label.getType());
    labelDTOV001.color(label.getColor());
    labelDTOV001.parentLabelID(label.getParentLabelID());
    labelDTOV001.requirementType(label.getRequirementType());
    labelDTOV001.requirementStatus(label.getRequirementStatus());
    labelDTOV001.description(label.getDescription());
    labelDTOV001.longDescription(label.getLongDescription());
    labelDTOV001.usrCreated(label.getUsrCreated());
    labelDTOV001.dateCreated(timestampMapper.toFormattedString(label.getDateCreated()));
    labelDTOV001.usrModif(label.getUsrModif());
    labelDTOV001.dateModif(timestampMapper.toFormattedString(label.getDateModif()));

    return labelDTOV001.build();
  }

  /**
   * A list of labels gives a list of the same length; an empty list gives an empty list, not null.
   */
  protected List<LabelDTOV001> labelListToLabelDTOV001List(List<Label> list) {
    if (list == null) {
      return null;
    }

    List<LabelDTOV001> list1 = new ArrayList<LabelDTOV001>(list.size());
    for (Label label : list) {
      list1.add(labelToLabelDTOV001(label));
    }

    return list1;
  }

  /**
   * Dependencies are converted one by one by the dependency mapper, keeping their order.
   */
  protected List<TestcaseDepDTOV001> testCaseDepListToTestcaseDepDTOV001List(List<TestCaseDep> list) {
    if (list == null) {
      return null;
    }

    List<TestcaseDepDTOV001> list1 = new ArrayList<TestcaseDepDTOV001>(list.size());
    for (TestCaseDep testCaseDep : list) {
      list1.add(testcaseDepMapperV001.toDTO(testCaseDep));
    }

    return list1;
  }

  /**
   * Unlike the DTOs, Invariant is created with its constructor and filled by setters; fields not
   * set here keep whatever the constructor gives them.
   */
  protected Invariant invariantDTOV001ToInvariant(InvariantDTOV001 invariantDTOV001) {
    if (invariantDTOV001 == null) {
      return null;
    }

    Invariant invariant = new Invariant();

    invariant.setDescription(invariantDTOV001.getDescription());
    invariant.setIdName(invariantDTOV001.getIdName());
    invariant.setSort(invariantDTOV001.getSort());
    invariant.setValue(invariantDTOV001.getValue());

    return invariant;
  }

  /**
   * Inverse of the invariant list helper above, with the same null, empty and order rules.
   */
  protected List<Invariant> invariantDTOV001ListToInvariantList(List<InvariantDTOV001> list) {
    if (list == null) {
      return null;
    }

    List<Invariant> list1 = new ArrayList<Invariant>(list.size());
    for (InvariantDTOV001 invariantDTOV001 : list) {
      list1.add(invariantDTOV001ToInvariant(invariantDTOV001));
    }

    return list1;
  }

  /**
   * Used for both own and inherited properties in toEntity.
   */
  protected List<TestCaseCountryProperties> testcaseCountryPropertiesDTOV001ListToTestCaseCountryPropertiesList(List<TestcaseCountryPropertiesDTOV001> list) {
    if (list == null) {
      return null;
    }

    List<TestCaseCountryProperties> list1 = new ArrayList<TestCaseCountryProperties>(list.size());
    for (TestcaseCountryPropertiesDTOV001 testcaseCountryPropertiesDTOV001 : list) {
      list1.add(testcaseCountryPropertiesMapperV001.toEntity(testcaseCountryPropertiesDTOV001));
    }

    return list1;
  }

  /**
   * Step DTOs are turned back into entities by the step mapper, in input order.
   */
  protected List<TestCaseStep> testcaseStepDTOV001ListToTestCaseStepList(List<TestcaseStepDTOV001> list) {
    if (list == null) {
      return null;
    }

    List<TestCaseStep> list1 = new ArrayList<TestCaseStep>(list.size());
    for (TestcaseStepDTOV001 testcaseStepDTOV001 : list) {
      list1.add(testcaseStepMapperV001.toEntity(testcaseStepDTOV001));
    }

    return list1;
  }

  /**
   * ParseException from either date is passed to the caller rather than wrapped here; toEntity
   * does the wrapping.
   */
  protected Label labelDTOV001ToLabel(LabelDTOV001 labelDTOV001) throws ParseException {
    if (labelDTOV001 == null) {
      return null;
    }

    Label label = new Label();

    label.setParentLabelID(labelDTOV001.getParentLabelID());
    label.setRequirementType(labelDTOV001.getRequirementType());
    label.setRequirementStatus(labelDTOV001.getRequirementStatus());
    label.setLongDescription(labelDTOV001.getLongDescription());
    label.setId(labelDTOV001.getId());
    label.setType(labelDTOV001.getType());
    label.setSystem(labelDTOV001.getSystem());
    label.setLabel(labelDTOV001.getLabel());
    label.setColor(labelDTOV001.getColor());
    label.setUsrCreated(labelDTOV001.getUsrCreated());
    label.setUsrModif(labelDTOV001.getUsrModif());
    // The created date is parsed before the modified date, so when both are bad the exception
    // comes from the created date.
    label.setDateCreated(timestampMapper.toTimestamp(labelDTOV001.getDateCreated()));
    label.setDateModif(timestampMapper.toTimestamp(labelDTOV001.getDateModif()));
    label.setDescription(labelDTOV001.getDescription());

    return label;
  }

  /**
   * The loop stops at the first label whose dates fail to parse, and no partial list is returned.
   */
  protected List<Label> labelDTOV001ListToLabelList(List<LabelDTOV001> list) throws ParseException {
    if (list == null) {
      return null;
    }

    List<Label> list1 = new ArrayList<Label>(list.size());
    for (LabelDTOV001 labelDTOV001 : list) {
      list1.add(labelDTOV001ToLabel(labelDTOV001));
    }

    return list1;
  }

  /**
   * Mirrors the dependency conversion in toDTO, delegating each element to the dependency mapper.
   */
  protected List<TestCaseDep> testcaseDepDTOV001ListToTestCaseDepList(List<TestcaseDepDTOV001> list) {
    if (list == null) {
      return null;
    }

    List<TestCaseDep> list1 = new ArrayList<TestCaseDep>(list.size());
    for (TestcaseDepDTOV001 testcaseDepDTOV001 : list) {
      list1.add(testcaseDepMapperV001.toEntity(testcaseDepDTOV001));
    }

    return list1;
  }
}
