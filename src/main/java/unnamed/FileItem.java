/*
 * Value type pairing a file name with a flag telling whether the file is an image. Equality,
 * hashing and the printed form use both fields.
 */
package unnamed;

public final class FileItem
{
  public final String name;
  public final boolean isImage;

  public FileItem(String paramString, boolean paramBoolean)
  {
    name = paramString;
    isImage = paramBoolean;
  }

  @Override
  public final boolean equals(Object paramObject)
  {
    if (this != paramObject)
    {
      if ((paramObject instanceof FileItem))
      {
        FileItem localTeamSpeakFile = (FileItem)paramObject;
        // name must be non-null, since equals and hashCode call methods on it.
        if ((name.equals(localTeamSpeakFile.name)) && (isImage == localTeamSpeakFile.isImage))
          return true;
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode()
  {
    // For name "a" (hash 97) and isImage true: 97 * 31 + 1231 = 4238.
    return (name.hashCode() * 31 + Boolean.hashCode(isImage));
  }

  @Override
  public final String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("TeamSpeakFile(name=");
    localStringBuilder.append(name);
    localStringBuilder.append(", isImage=");
    localStringBuilder.append(isImage);
    localStringBuilder.append(')');
    return localStringBuilder.toString();
  }
}
