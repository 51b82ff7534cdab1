package ch.valneza.unity.disco.base.model;

/**
 * Why and for whom a logout happened: force is true when the server ended the session.
 */
public class UserState {

    private final String sessionId;
    private final String userId;
    private final boolean force;
    private final String email;

    public UserState(String sessionId, String userId, boolean force, String email) {
        this.sessionId = sessionId;
        this.userId = userId;
        this.force = force;
        this.email = email;
    }

    public boolean getForce() {
        return force;
    }

    public String getEmail() {
        return email;
    }
}
