// Stand-in for the coo framework (no registry serves it): registers the "IEnum" Hibernate type (list this package in annotatedPackages).
@TypeDefs({ @TypeDef(name = "IEnum", typeClass = IEnumType.class) })
package coo.core.hibernate.usertype;

import org.hibernate.annotations.TypeDef;
import org.hibernate.annotations.TypeDefs;
