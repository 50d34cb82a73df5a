import com.lanvebex.i3dxdomain.registry.i3DXDomainRegistryItem;
import com.lanvebex.i3dxdomain.registry.i3DXDomainRegistryManager;

import java.util.List;
import java.util.Map;

/**
 * Resolves the URIs given as arguments, prints each item with its federated-search sources (or the
 * exception's message), then the URIs grouped by item.
 */
public class i3DXDomainRegistryExample {

	public static void main(String[] args) throws Exception {
		i3DXDomainRegistryManager manager = i3DXDomainRegistryManager.getInstance();
		for (String uri : args) {
			try {
				i3DXDomainRegistryItem item = manager.getDomainRegistryItemFromURI(uri);
				System.out.println(uri + " -> " + item + " sources=" + item.getFederatedSearchSources());
			} catch (Exception e) {
				System.out.println(uri + " -> " + e.getMessage());
			}
		}
		for (Map.Entry<i3DXDomainRegistryItem, List<String>> group : manager.getDomainRegistryItemsFromURIs(args, true)
				.entrySet()) {
			System.out.println("group " + group.getKey().getService() + ": " + group.getValue());
		}
	}
}
