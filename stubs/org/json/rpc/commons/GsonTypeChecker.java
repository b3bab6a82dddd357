// Stand-in for the json-rpc library's Gson type checker, which no registry serves: only
// interfaces can be proxied.
package org.json.rpc.commons;

public class GsonTypeChecker extends TypeChecker {

	@Override
	public boolean isValidInterface(Class<?> clazz) {
		if (!clazz.isInterface()) {
			throw new IllegalArgumentException(clazz.getName() + " is not an interface");
		}
		return true;
	}
}
