package unnamed;

import java.util.Comparator;

/**
 * kind picks the element type and the sort key, and elements of the wrong type fail the casts.
 * Kinds outside 0-5 go to FlowOrder.DEFAULT_SPEC.
 */
public final class KindComparator implements Comparator {
	public final byte kind;

	public KindComparator(final byte kind) {
		this.kind = kind;
	}

	@Override
	public final int compare(final Object o, final Object o2) {
		switch (this.kind) {
			case 4:
				final LayoutNode composeFlags = (LayoutNode)o;
				final LayoutNode composeFlags2 = (LayoutNode)o2;
				final float zIndex = composeFlags.zOrder;
				final float zIndex2 =  composeFlags2.zOrder;
				// == treats -0.0 and 0.0 as equal, so those fall through to the layer comparison.
				if(zIndex == zIndex2) {
					return EqualsUtil.compare(composeFlags.getDepthKey(), composeFlags2.getDepthKey());
				}
				return Float.compare(zIndex, zIndex2);
			case 1:
				final byte[] array = (byte[]) o;
				final byte[] array2 = (byte[]) o2;
				final int length = array.length;
				final int length2 = array2.length;
				// Shorter arrays sort first. Equal lengths compare signed bytes, so {1} < {0, 0}
				// and (byte) -1 sorts before 0.
				if (length == length2) {
					for (int i = 0; i < array.length; ++i) {
						final byte b = array[i];
						final byte b2 = array2[i];
						if (b != b2) {
							return b - b2;
						}
					}
					return 0;
				}
				return array.length - array2.length;
				case 3:
					final SpanRange quoteSpan = (SpanRange) o;
					final SpanRange quoteSpan2 = (SpanRange) o2;
					// Orders spans by length, end minus start.
					return quoteSpan.end - quoteSpan.start - (quoteSpan2.end - quoteSpan2.start);
		    case 5:
		     	final WeightedSelector weightedSelector = (WeightedSelector) o;
		   	  return EqualsUtil.compare(weightedSelector.order, ((WeightedSelector) o2).order);
		    case 0:
 					final ElementHolder elementHolder = (ElementHolder) o;
					// The arguments are swapped, so holders with element set sort before those
					// without.
					return EqualsUtil.compare(((ElementHolder) o2).element ? 1 : 0, elementHolder.element ? 1 : 0);
      case 2:
	      final BoundaryScope boundaryScope = (BoundaryScope) o;
			  return EqualsUtil.compare(boundaryScope.offset, ((BoundaryScope) o2).offset);
		}
		return ((Number) FlowOrder.DEFAULT_SPEC.compare(o, o2)).intValue();
	}
}
