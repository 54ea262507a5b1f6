/*
 * Maps each service mode to the short code used for it remotely, and back again.
 */
package landano.api.model;

public enum ServiceType {

    DELIVERY("d"), PICKUP("t");

    private final String remoteName;

    ServiceType(String remoteName) {
        this.remoteName = remoteName;
    }

    public String remoteName() {
        return remoteName;
    }

    /**
     * Matches the code without regard to case; input that matches no code, including null, returns
     * null.
     */
    public static ServiceType fromString(String name) {
        for (ServiceType type : values())
            if (type.remoteName().equalsIgnoreCase(name))
                return type;
        return null;
    }

}
