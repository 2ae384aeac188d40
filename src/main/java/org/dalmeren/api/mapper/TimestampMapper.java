package org.dalmeren.api.mapper;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.springframework.stereotype.Component;

/**
 * Spring bean that formats the entities' timestamps as the DTOs' strings and parses them back. One
 * format serves both ways and keeps milliseconds. A null value gives null.
 */
@Component
public class TimestampMapper {

  private static final String FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

  public String toFormattedString(Timestamp timestamp) {
    if (timestamp == null) {
      return null;
    }
    return new SimpleDateFormat(FORMAT).format(timestamp);
  }

  // Text that does not parse ends in a ParseException.
  public Timestamp toTimestamp(String text) throws ParseException {
    if (text == null) {
      return null;
    }
    return new Timestamp(new SimpleDateFormat(FORMAT).parse(text).getTime());
  }
}
