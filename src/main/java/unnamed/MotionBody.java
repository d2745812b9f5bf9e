/*
 * Moves a body along x and y: each update subtracts the force from the acceleration, adds
 * acceleration over mass to velocity and subtracts velocity from position. The first jump only
 * arms the body; each later jump adds -jumpSpeed to the force along x.
 */
package unnamed;

public final class MotionBody {

    private Vector2 position;
    private Vector2 velocity = new Vector2();
    private Vector2 acceleration = new Vector2();
    private Vector2 force;
    private double mass;

    private double jumpSpeed;
    private double landingSpeed;
    private boolean started;

    public MotionBody() {
        force = new Vector2();
        position = new Vector2();
    }

    public final Vector2 getPosition() {
        return position;
    }

    public final Vector2 getVelocity() {
        return velocity;
    }

    /**
     * Only the position is replaced; velocity, acceleration and force keep their values.
     */
    public final void resetPosition(int startX, int startY) {
        position = new Vector2(startX, startY);
    }

    public final void jump() {

        if (started) {

            force.add(new Vector2(-jumpSpeed, 0.0D));
        } else {
            started = true;
        }
    }

    /**
     * Mass must be set to a non-zero value first, because 1.0 / 0 in doubles yields infinity.
     */
    public final void update() {
        if (!started) {
            return;
        }
        acceleration.subtract(force);
        velocity.add(acceleration.scale(1.0D / mass));
        position.subtract(velocity);

        // While x velocity is below -jumpSpeed, landingSpeed is added to the force on each tick.
        if (velocity.x < -jumpSpeed) {
            force.add(new Vector2(landingSpeed, 0.0D));
        } else {
            force.add(new Vector2());
        }

    }

    public final void setJumpSpeed(double jumpSpeed) {
        this.jumpSpeed = jumpSpeed;
    }

    public final void setLandingSpeed(double landingSpeed) {
        this.landingSpeed = landingSpeed;
    }

    public final void setMass(double mass) {
        this.mass = mass;
    }

    public final void applyImpulse(Vector2 impulse) {
        acceleration.add(impulse);
        velocity.add(acceleration.scale(1.0D / mass));
    }
}
