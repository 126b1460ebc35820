/*
 * Serializable result holder where an ErrorHolder value marks a failure: toString shows the
 * ErrorHolder's own text or Success(value). exceptionOrNull takes a raw value, not a ResultValue,
 * and returns a cause only for an ErrorHolder.
 */
package unnamed;

import java.io.Serializable;

public final class ResultValue
  implements Serializable
{
  public final Serializable value;
  
  public ResultValue(Serializable paramSerializable)
  {
    this.value = paramSerializable;
  }
  
  public static final Throwable exceptionOrNull(Object paramObject)
  {
    if ((paramObject instanceof ErrorHolder)) {
      return ((ErrorHolder)paramObject).cause;
    }
    return null;
  }
  
  public final boolean equals(Object paramObject)
  {
    // value must not be null, since equals and hashCode call it directly.
    return ((paramObject instanceof ResultValue)) && (value.equals(((ResultValue)paramObject).value));
  }
  
  public final int hashCode()
  {
    return value.hashCode();
  }
  
  public final String toString()
  {
    Serializable serializable = value;
    if ((serializable instanceof ErrorHolder)) {
      return ((ErrorHolder)serializable).toString();
    }
    return "Success(" + serializable + ")";
  }
}
