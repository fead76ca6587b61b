package bond.thematic.api.registries.entity.vehicle;

/**
 * Tuning of a vehicle type: fuel, protection of the rider, speed and turning, collisions and how
 * it is called to its owner. Speeds are in blocks per tick, turning in degrees per tick.
 */
public class VehicleConfig {
    /**
     * All fields are public and mutable.
     */
    public float maxFuel = 100.0f;
    public float fuelConsumptionRate = 0.01f;
    // Share of an attacker's hit that goes on to the rider.
    public float protection = 0.5f;
    public double maxHealth = 100.0;
    public double mountingDistance = 4.0;
    public float collisionDamageMultiplier = 10.0f;
    public float knockbackMultiplier = 1.0f;
    public float accelerationRate = 0.02f;
    public float brakingRate = 0.05f;
    public float decelerationRate = 0.01f;
    public float maxSpeed = 1.0f;
    public float turningSensitivity = 5.0f;
    public float autoDriveTurnRate = 3.0f;
    // Ticks between steering updates while driving itself to its owner.
    public int navigationUpdateInterval = 10;
    public double spawnDistance = 20.0;
    public double spawnDistanceVariation = 5.0;

    public static VehicleConfig defaults() {
        // Returns a new instance on each call, so tuning one result never alters another.
        return new VehicleConfig();
    }
}
