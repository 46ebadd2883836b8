@TypeDefs({@TypeDef(name = "District", typeClass = DistrictUserType.class),
        @TypeDef(name = "DistrictList", typeClass = DistrictListUserType.class)})
package cn.ellator.cec.core.assist.usertype;

import org.hibernate.annotations.TypeDef;
import org.hibernate.annotations.TypeDefs;
