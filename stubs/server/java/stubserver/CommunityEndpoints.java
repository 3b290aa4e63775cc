package stubserver;

/**
 * The community server's endpoints: neighbourhoods, records, conditions, disposition types,
 * record details, dealing, archives and favourites.
 */
public class CommunityEndpoints {

    public static void register(StubServer server) {
    }
}
