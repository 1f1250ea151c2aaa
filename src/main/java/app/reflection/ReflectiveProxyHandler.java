/*
 * Forwards each call made on a dynamic proxy to a BookmarkCallbacks delegate by reflection. For
 * every call it re-resolves the method's declaring type by name through BookmarkCallbacks' class
 * loader. It then finds the declared method with the same name and parameter types and invokes it
 * on the delegate with the original arguments, unwrapping or wrapping any reflection failures.
 */
package app.reflection;

import callbacks.BookmarkCallbacks;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveProxyHandler
implements InvocationHandler {
    public final BookmarkCallbacks delegate;

    public ReflectiveProxyHandler(BookmarkCallbacks bookmarkCallbacks) {
        this.delegate = bookmarkCallbacks;
    }

    @Override
    public final Object invoke(Object object, Method method2, Object[] objectArray) throws Throwable {
        BookmarkCallbacks bookmarkCallbacks = this.delegate;
        // Resolve the declaring interface through the delegate's class loader and call it on the delegate
        ClassLoader classLoader = BookmarkCallbacks.class.getClassLoader();
        try {
            // getDeclaredMethod searches only the methods that type itself declares, matched by
            // exact parameter types. The true argument makes forName initialize the class if it
            // has not been initialized yet.
            Class<?> clazz = Class.forName(method2.getDeclaringClass().getName(), true, classLoader);
            Class<?>[] parameterTypes = method2.getParameterTypes();
            return clazz.getDeclaredMethod(method2.getName(), parameterTypes).invoke(bookmarkCallbacks, objectArray);
        }
        catch (InvocationTargetException invocationTargetException) {
            // Unwrapping hands the delegate's own exception to the proxy's caller instead of the
            // reflection wrapper.
            throw invocationTargetException.getTargetException();
        }
        catch (ReflectiveOperationException reflectiveOperationException) {
            // Lookup and access failures become an unchecked RuntimeException that names the
            // method and keeps the original failure as its cause.
            StringBuilder stringBuilder = new StringBuilder("Reflection failed for method ");
            stringBuilder.append(method2);
            throw new RuntimeException(stringBuilder.toString(), reflectiveOperationException);
        }
    }
}
