package org.dalmeren.api.mapper;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.springframework.stereotype.Component;

/**
 * Spring bean that turns the entities' org.json arrays into the DTOs' Jackson nodes and back. A
 * null value gives null both ways.
 */
@Component
public class JSONArrayMapper {

  private final ObjectMapper objectMapper = new ObjectMapper();

  public JsonNode toJsonNode(JSONArray jsonArray) throws JsonProcessingException {
    if (jsonArray == null) {
      return null;
    }
    return objectMapper.readTree(jsonArray.toString());
  }

  // A node that is not a JSON array ends in a JSONException.
  public JSONArray toJSONArray(JsonNode jsonNode) throws JSONException {
    if (jsonNode == null) {
      return null;
    }
    return new JSONArray(jsonNode.toString());
  }
}
