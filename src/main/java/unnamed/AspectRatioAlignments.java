/*
 * Builds a lookup once, at class load, from the ten SVG preserveAspectRatio alignment keywords to
 * the matching AspectRatioAlign constants: none, plus each xMin/xMid/xMax paired with
 * yMin/yMid/yMax. A name outside these gets null from the HashMap.
 */
package unnamed;

import java.util.HashMap;

public abstract class AspectRatioAlignments {
   public static final HashMap alignmentByName = new HashMap<String,AspectRatioAlign>(10);

   static {
      alignmentByName.put("none", AspectRatioAlign.none);
      alignmentByName.put("xMinYMin", AspectRatioAlign.xMinYMin);
      alignmentByName.put("xMidYMin", AspectRatioAlign.xMidYMin);
      alignmentByName.put("xMaxYMin", AspectRatioAlign.xMaxYMin);
      alignmentByName.put("xMinYMid", AspectRatioAlign.xMinYMid);
      alignmentByName.put("xMidYMid", AspectRatioAlign.xMidYMid);
      alignmentByName.put("xMaxYMid", AspectRatioAlign.xMaxYMid);
      alignmentByName.put("xMinYMax", AspectRatioAlign.xMinYMax);
      alignmentByName.put("xMidYMax", AspectRatioAlign.xMidYMax);
      alignmentByName.put("xMaxYMax", AspectRatioAlign.xMaxYMax);
   }
}
