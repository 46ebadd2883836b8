// Stand-in for the coo framework (no registry serves it): base of the user entity.
package coo.core.security.entity;

import javax.persistence.MappedSuperclass;

import coo.core.model.UuidEntity;

@MappedSuperclass
public abstract class UserEntity<U, A, S> extends UuidEntity {
	private static final long serialVersionUID = 1L;

	private String username;

	private Boolean enabled = true;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public Boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}
}
