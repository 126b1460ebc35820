/*
 * evaluate computes a long key with toKey and passes it, along with its three floats, to
 * evaluateSlope. createRequest ignores its request and wraps this curve in a new FloatCurveSpec.
 */
package unnamed;

public interface FloatCurve extends RequestFactory {
  default float evaluate(float value, float start, float end) {
    return evaluateSlope(toKey(value, start, end), value, start, end);
  }

  float evaluateValue(long key, float start, float end, float value);

  float evaluateSlope(long key, float start, float end, float event);

  long toKey(float value, float start, float end);

  @Override
  default kn2 createRequest(cl2 request) {
    return new FloatCurveSpec(this);
  }
}
