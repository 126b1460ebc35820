/*
 * Wraps a Locales value so two wrappers are equal when their wrapped values are equal. hashCode
 * and toString are taken from the wrapped localeList.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper {
    
    public final Locales wrapped;
    
    static {
        // Builds an empty LocaleList at class load and discards it.
        Locale[] localeArr = new Locale[0];
        new LocaleList(localeArr);
    }
    
    public LocaleListWrapper(Locales localeListWrapper) {
        super();
        this.wrapped = localeListWrapper;
    }
    
    @Override
    public final boolean equals(Object o) {
         return (o instanceof LocaleListWrapper) && wrapped.equals(((LocaleListWrapper) o).wrapped);
    }
    
    @Override
    public final int hashCode() {
        return wrapped.localeList.hashCode();
    }
    
    @Override
    public final String toString() {
        return wrapped.localeList.toString();
    }
    
}
