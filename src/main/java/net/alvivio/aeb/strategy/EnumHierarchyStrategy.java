/*
 * Chooses exact-class or assignable matching of event to parameter type.
 */
package net.alvivio.aeb.strategy;

public enum EnumHierarchyStrategy {

    EXACT, SUPERTYPES

}
