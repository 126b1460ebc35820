/*
 * Serves calls on a dynamic proxy used for protocol negotiation, holding the protocols this side
 * supports and recording the outcome in public fields. invoke compares the called method's name
 * and return type with fixed names through EqualsUtil.g, and also checks the argument count. A
 * supports query answers true, unsupported sets unsupportedCalled, protocols returns the list,
 * select or selectProtocol picks from the offered list, and protocolSelected or selected stores
 * the given string. Any other call is invoked reflectively on this handler.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AlpnProtocolHandler implements InvocationHandler {
   public boolean unsupportedCalled;
   public String selectedProtocol;
   public final ArrayList protocols;

   public AlpnProtocolHandler(ArrayList protocols) {
      this.protocols = protocols;
   }

   @Override
   public final Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
      // Fails with NullPointerException right away when proxy is null.
      proxy.getClass();
      Object[] callArgs = args;
      // The proxy passes null when the method takes no arguments; the empty array keeps the length
      // checks below valid.
      if (args == null) {
         callArgs = new Object[0];
      }

      String name = method.getName();
      Class returnType = method.getReturnType();
      if (EqualsUtil.g(name, "supports") && EqualsUtil.g(Boolean.TYPE, returnType)) {
         return Boolean.valueOf(true);
      } else if (EqualsUtil.g(name, "unsupported") && EqualsUtil.g(Void.TYPE, returnType)) {
         this.unsupportedCalled = true;
         return null;
      } else if (EqualsUtil.g(name, "protocols") && callArgs.length == 0) {
         return this.protocols;
      } else if ((EqualsUtil.g(name, "selectProtocol") || EqualsUtil.g(name, "select")) && String.class.equals(returnType) && callArgs.length == 1) {
         Object first = callArgs[0];
         if (first instanceof List) {
            List offered = (List)first;
            // Example: offered [h2, http/1.1] with own list [http/1.1]. Index 0 misses and is not
            // lastIndex 1, so index 1 is tried; it matches, and http/1.1 is stored and returned.
            int lastIndex = offered.size() - 1;
            if (lastIndex >= 0) {
               int index = 0;

               // Pick the first offered protocol that is also supported here.
               while (true) {
                  int next = index + 1;
                  Object item = offered.get(index);
                  item.getClass();
                  String protocol = (String)item;
                  if (this.protocols.contains(protocol)) {
                     this.selectedProtocol = protocol;
                     return protocol;
                  }

                  if (index == lastIndex) {
                     break;
                  }

                  index = next;
               }
            }

            // An empty offer or no match falls back to the first of this handler's own protocols,
            // so that list must hold at least one element by now.
            String fallback = (String)this.protocols.get(0);
            this.selectedProtocol = fallback;
            return fallback;
         }
      }

      if ((EqualsUtil.g(name, "protocolSelected") || EqualsUtil.g(name, "selected")) && callArgs.length == 1) {
         Object selected = callArgs[0];
         selected.getClass();
         String protocol = (String)selected;
         this.selectedProtocol = protocol;
         return null;
      } else {
         // The arguments go to the reflective call as a copy of the array.
         return method.invoke(this, Arrays.copyOf(callArgs, callArgs.length));
      }
   }
}
