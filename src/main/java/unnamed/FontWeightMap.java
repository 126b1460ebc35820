/*
 * Static lookup from font-weight keywords and numeric strings to integer weights, filled once when
 * the class loads; normal and bold map to 400 and 700, the same values as the strings 400 and 700.
 */
package unnamed;

import java.util.HashMap;

public abstract class FontWeightMap {
  public static final HashMap WEIGHTS;

  static {
    HashMap hashMap = new HashMap(13);
    WEIGHTS = hashMap;
    hashMap.put("normal", 400);
    WEIGHTS.put("bold", 700);
    FormatHelpers.putPairs(1, WEIGHTS, "bolder", -1, "lighter");
    FormatHelpers.putPairs(100, WEIGHTS, "100", 200, "200");
    WEIGHTS.put("300", 300);
    WEIGHTS.put("400", 400);
    FormatHelpers.putPairs(500, WEIGHTS, "500", 600, "600");
    WEIGHTS.put("700", 700);
    WEIGHTS.put("800", 800);
    WEIGHTS.put("900", 900);
  }
}
