// Stand-in for the json-rpc library's type checker base, which no registry serves.
package org.json.rpc.commons;

public abstract class TypeChecker {

	public abstract boolean isValidInterface(Class<?> clazz);
}
