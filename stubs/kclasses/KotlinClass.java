// Stand-in for Kotlin's KClass, under the invented name the app uses.
package kclasses;

public interface KotlinClass {
}
