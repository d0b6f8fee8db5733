/*
 * Declares an annotation allowed only on parameters, kept at runtime so reflection can read it,
 * and marked with Kotlin's DslMarker.
 */
package unsigned;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.MustBeDocumented;
import kotlin.DslMarker;
import kotlin.SinceKotlin;
import kotlin.annotation.AnnotationTarget;

/**
 * Parameter annotation carrying a version string.
 */
@Documented
@MustBeDocumented
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.VALUE_PARAMETER)
@DslMarker
@SinceKotlin(version = "2.3")
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface VersionAnnotation {
    /**
     * It has no default, so each use must give a version.
     */
    String version();
}
