package app.registry;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Map;

/**
 * Orders map entries by their Integer value, lowest first.
 */
public final class PriorityComparator implements Serializable, Comparator {

  /**
   * Entries are Map.Entry objects with Integer values. Priority 5 sorts before 1000.
   */
  @Override
  public final int compare(final Object o1, final Object o2) {
    return ((Integer) ((Map.Entry) o1).getValue()
        - (Integer) ((Map.Entry) o2).getValue());
  }
}
