/*
 * Creates a GlideModule from a class name by reflection, through the class's no-argument
 * constructor. A class that cannot be found ends in IllegalArgumentException, and a failed
 * constructor lookup or call ends in a RuntimeException from reportInstantiationFailure.
 */
package unnamed;

import com.bumptech.glide.module.GlideModule;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class GlideModuleLoader {

  /**
   * Instantiates the GlideModule implementation with the given class name.
   */
  @SuppressWarnings({ "unchecked" })
  public static GlideModule instantiateModule(String className) {
    Class<?> clazz;
    try {
      clazz = Class.forName(className);
    } catch (
        @SuppressWarnings("deprecation")
        ClassNotFoundException e) {
      throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
    }

    Object module;
    try {
      Constructor<?> constructor = clazz.getDeclaredConstructor();
      module = constructor.newInstance();
    } catch (
        @SuppressWarnings("deprecation")
        InstantiationException e) {
      reportInstantiationFailure(clazz, e);
      return null;
    } catch (
        @SuppressWarnings("deprecation")
        IllegalAccessException e) {
      reportInstantiationFailure(clazz, e);
      return null;
    } catch (@SuppressWarnings("deprecation") NoSuchMethodException e) {
      reportInstantiationFailure(clazz, e);
      return null;
    } catch (@SuppressWarnings("deprecation") InvocationTargetException e) {
      reportInstantiationFailure(clazz, e);
      return null;
    }

    // The new object is checked against GlideModule before the cast; on a mismatch it is passed to
    // CollectionUtils.throwRuntime.
    if (!(module instanceof GlideModule)) {
      CollectionUtils.throwRuntime( module, "Expected instanceof GlideModule, but found: ");
      return null;
    }

    return (GlideModule) module;
  }

  /**
   * Always throws, naming the class in the message and keeping the reflective exception as the
   * cause.
   */
  public static void reportInstantiationFailure(Class<?> clazz, ReflectiveOperationException e) {
    throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
  }

}
