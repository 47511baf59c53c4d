/*
 * Marks a leave type that can hand itself to an ICongeVisitor.
 */
package org.zalmerix.grh.mangue.conge.visitor;

public interface ICongeVisitable {
	void accept(ICongeVisitor visitor);
}
