/*
 * ticksWallClinged is an interface field, so it is implicitly static, final and fixed at zero.
 */
package bond.thematic.api.transformers;

public interface AcrobaticInject {
    int ticksWallClinged = 0;
}
